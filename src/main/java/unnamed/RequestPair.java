/*
 * Mutable holder pairing a request's header part with its body part.
 */
package unnamed;

public class RequestPair {

    public HeaderPart header;
    public BodyPart body;

    public RequestPair( HeaderPart header, BodyPart body ) {
        this.header = header;
        this.body = body;
    }
}
