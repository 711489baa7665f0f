package app.media.delete;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.Status;
import braledor.add.status.saver.app.ui.liveStatus.StatusType;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DetailFragment extends Fragment {
    public final kotlin.Lazy statusLazy = CommonUtils.lazy(new StatusFromArguments());
    /**
     * Null until onViewCreated runs, and setUserVisibleHint or onPause can be called before that,
     * so every use null-checks it.
     */
    public VideoView videoView;

    /**
     * Yields the Status stored under "status_data_key", or null when there are no arguments or the
     * value is not a Status.
     */
    final class StatusFromArguments extends Lambda implements Function0 {
        StatusFromArguments() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Bundle arguments = DetailFragment.this.getArguments();
            Object obj = null;
            Object obj2 = arguments != null ? arguments.getSerializable("status_data_key") : null;
            if (obj2 instanceof Status) {
                obj = obj2;
            }
            return (Status) obj;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fr_detail_item, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_detail);
        this.videoView = (VideoView) view.findViewById(R.id.vv_detail);
        // A null status leaves both views exactly as inflated.
        Status status = (Status) this.statusLazy.getValue();
        if (status != null) {
            if (status.getType() == StatusType.IMAGE) {
                VideoView videoView2 = this.videoView;
                if (videoView2 != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so only one of the two views shows at
                    // a time.
                    videoView2.setVisibility(8);
                }
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                imageView.setVisibility(0);
                Context context = getContext();
                if (context != null) {
                    RequestManager requestManager = Glide.with(context);
                    String path = status.getPath();
                    if (requestManager != null) {
                        // imageListener is the only listener on this request.
                        DetailImageListener imageListener = new DetailImageListener(context, status, this, imageView);
                        requestManager.load(path).listener(imageListener).into(imageView);
                        return;
                    }
                    throw null;
                }
                return;
            }
            VideoView videoView3 = this.videoView;
            if (videoView3 != null) {
                videoView3.setVisibility(0);
            }
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            imageView.setVisibility(8);
            VideoView videoView4 = this.videoView;
            if (videoView4 != null) {
                videoView4.setVideoPath(status.getPath());
            }
            // Start right away only if this page is already visible; otherwise a later
            // setUserVisibleHint(true) starts it.
            if (getUserVisibleHint()) {
                // Any Throwable from start() becomes a failure result instead of escaping onViewCreated.
                try {
                    VideoView videoView5 = this.videoView;
                    if (videoView5 != null) {
                        videoView5.start();
                    }
                } catch (Throwable th) {
                    CommonUtils.createFailure(th);
                }
            }
            // Without a Context no MediaController is attached, and the video has no on-screen
            // controls.
            Context context2 = getContext();
            if (context2 != null) {
                MediaController mediaController = new MediaController(context2);
                mediaController.setAnchorView(this.videoView);
                ViewGroup.LayoutParams layoutParams = mediaController.getLayoutParams();
                if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
                    layoutParams = null;
                }
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                // The bottom margin is set only when the controller has FrameLayout params; other
                // params are left untouched.
                if (layoutParams2 != null) {
                    Context context3 = mediaController.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    layoutParams2.setMargins(0, 0, 0, CommonUtils.dpToPx(context3, 40));
                }
                VideoView videoView6 = this.videoView;
                if (videoView6 != null) {
                    videoView6.setMediaController(mediaController);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                VideoView videoView2 = this.videoView;
                if (videoView2 != null) {
                    videoView2.start();
                }
            } catch (Throwable th) {
                CommonUtils.createFailure(th);
            }
        } else {
            try {
                VideoView videoView3 = this.videoView;
                if (videoView3 != null) {
                    videoView3.pause();
                }
            } catch (Throwable th2) {
                CommonUtils.createFailure(th2);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            VideoView videoView2 = this.videoView;
            if (videoView2 != null) {
                videoView2.pause();
            }
        } catch (Throwable th) {
            CommonUtils.createFailure(th);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
