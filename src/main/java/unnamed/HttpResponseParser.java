/*
 * Response parser that holds timing, transform, error, scheduling and dispatch collaborators and
 * turns a response InputStream into a ParseResult. parse wraps the TimingConfig in a
 * ConverterAdapter, reads the stream as JSON through a ResponseReader, and returns an AdList over
 * that reader. The dispatcher is reachable from outside through the static getDispatcher.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class HttpResponseParser extends ResponseParser {
    public final Dispatcher dispatcher;
    public final TimingConfig converter;
    public final ScheduledExecutorService scheduler;
    public final ErrorFactory errorFactory;
    public final ResponseTransformer responseTransformer;
    /**
     * Group 1 captures everything after the fixed prefix, e.g. "404" from "Received error HTTP
     * response code: 404".
     */
    public static final Pattern ERROR_CODE_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");

    public HttpResponseParser(
            ParserConfig parserConfig,
            TimingConfig converter,
            ResponseTransformer responseTransformer,
            ErrorFactory errorFactory,
            ScheduledExecutorService scheduledExecutorService,
            Dispatcher dispatcher) {
        super(parserConfig);
        this.converter = converter;
        this.responseTransformer = responseTransformer;
        this.errorFactory = errorFactory;
        this.scheduler = scheduledExecutorService;
        this.dispatcher = dispatcher;
    }

    public static Dispatcher getDispatcher(HttpResponseParser parser) {
        return parser.dispatcher;
    }

    public final ParseResult parse(InputStream responseStream) throws Exception {
        ConverterAdapter converterAdapter = new ConverterAdapter(this.converter);
        // No charset is given, so InputStreamReader decodes with the platform default. parse
        // itself does not close the stream.
        ResponseReader reader = new ResponseReader(converterAdapter, JsonUtils.newJsonReader(new InputStreamReader(responseStream)));
        return new AdList(reader);
    }
}
