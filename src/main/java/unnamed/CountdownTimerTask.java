package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import dev.brasano.like4likepro.earncoin.LikeActivity;

/**
 * The wait between two likes on the like screen: shows the seconds left and brings the like button
 * back when it ends. Its start is kept under "time_counter" (epoch milliseconds), so a reopened
 * screen resumes the rest of it.
 */
public class CountdownTimerTask extends CountDownTimer {
    public final LikeActivity activity;
    public CountdownTimerTask(LikeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Starts a full wait of the screen's timer seconds after a rewarded like, in place of any wait
     * still running: the like button stays hidden until it ends, skip stays usable.
     */
    public static CountDownTimer startAfterLike(LikeActivity activity) {
        CountDownTimer running = LikeActivity.getCountDownTimer(activity);
        if (running != null) {
            running.cancel();
        }
        PrefsStore.put("time_counter", String.valueOf(System.currentTimeMillis()));
        LikeActivity.getSkipButton(activity).setVisibility(View.VISIBLE);
        LikeActivity.getLikeButton(activity).setVisibility(View.INVISIBLE);
        CountDownTimer timer = new CountdownTimerTask(activity, LikeActivity.getTimerSeconds(activity) * 1000L, 1000);
        LikeActivity.setCountDownTimer(activity, timer);
        return timer.start();
    }

    /** Shows the seconds left, rounded up, so a 60 s wait counts 60 down to 1. */
    @Override
    public void onTick(long millisUntilFinished) {
        LikeActivity.getTimeCountView(activity).setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        LikeActivity.getTimeCountView(activity).setText("");
        LikeActivity.getLikeButton(activity).setVisibility(View.VISIBLE);
        PrefsStore.put("time_counter", "");
        if (LikeActivity.getCountDownTimer(activity) == this) {
            LikeActivity.setCountDownTimer(activity, null);
        }
    }
}
