package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torsatro.zudnyiorit.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomVideoPlayer extends StandardGSYVideoPlayer {
    public CustomVideoPlayer(Context context, Boolean isFull) {
        super(context, isFull);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.l1lL1l1l1ll1lL;
    }

    @Override
    public void updateStartImage() {
        // The image changes only when mStartButton is an ImageView; any other view is left
        // untouched. The playing state of mCurrentState picks R.drawable.mnmnnmmMmMnmmn, and every
        // other value picks the other drawable.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton)
                    .setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                            ? R.drawable.mnmnnmmMmMnmmn
                            : R.drawable.nnNnnmnNnmmnnNn
                    );
        }
    }
}
