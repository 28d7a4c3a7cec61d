package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import dev.brasano.like4likepro.service.ResumeAppService;

/**
 * The floating widget's watch countdown: shows the seconds left of the service's watch time, then
 * "Like" again with the back button showing.
 */
public class WatchVideoTimer extends CountDownTimer {
    public final ResumeAppService service;
    public WatchVideoTimer(ResumeAppService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    /** Shows the seconds left, rounded up, so a 30 s watch counts 30 down to 1. */
    @Override
    public void onTick(long millisUntilFinished) {
        ResumeAppService.getNoteText(service).setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        ResumeAppService.getNoteText(service).setText("Like");
        ResumeAppService.getBackButton(service).setVisibility(View.VISIBLE);
    }
}
