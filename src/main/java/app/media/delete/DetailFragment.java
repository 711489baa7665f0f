/*
 * Shows one saved Status, read from the fragment's arguments, either as an image loaded with Glide
 * or as a video in a VideoView with a MediaController. onViewCreated reads the status through
 * statusLazy, picks the view by the status type and hides the other one. The videoView field is
 * shared with setUserVisibleHint and onPause, which start or pause playback as the visible hint
 * and lifecycle change; each use checks it for null, since it is set only in onViewCreated.
 */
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
    /**
     * Wraps StatusFromArguments in a kotlin.Lazy, so the arguments are read when onViewCreated
     * first asks for the value rather than at construction.
     */
    public final kotlin.Lazy statusLazy = CommonUtils.lazy(new StatusFromArguments());
    /**
     * Null until onViewCreated runs; setUserVisibleHint can arrive before that, which is why every
     * use is guarded.
     */
    public VideoView videoView;

    /**
     * Yields the Status stored under status_data_key, or null when there are no arguments, the key
     * is absent or the value is of another type.
     */
    final class StatusFromArguments extends Lambda implements Function0 {
        StatusFromArguments() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Bundle arguments = DetailFragment.this.getArguments();
            Object status = null;
            Object value = arguments != null ? arguments.getSerializable("status_data_key") : null;
            // Filtering with instanceof means a value of the wrong type gives null instead of a
            // ClassCastException at the cast below.
            if (value instanceof Status) {
                status = value;
            }
            return (Status) status;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fr_detail_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_detail);
        this.videoView = (VideoView) view.findViewById(R.id.vv_detail);
        // With a null status neither view's visibility is changed, so the layout's defaults stay.
        Status status = (Status) this.statusLazy.getValue();
        if (status != null) {
            // Any type other than IMAGE, including a null type, takes the video branch below.
            if (status.getType() == StatusType.IMAGE) {
                if (this.videoView != null) {
                    // Only one of the two views shows at a time.
                    this.videoView.setVisibility(View.GONE);
                }
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                imageView.setVisibility(View.VISIBLE);
                Context context = getContext();
                // A null context means the fragment is not attached, and the image is then not
                // loaded.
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
            if (this.videoView != null) {
                this.videoView.setVisibility(View.VISIBLE);
            }
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            imageView.setVisibility(View.GONE);
            // The path must be set before start below can play anything.
            if (this.videoView != null) {
                this.videoView.setVideoPath(status.getPath());
            }
            // Plays at once only when the fragment is marked visible; otherwise
            // setUserVisibleHint(true) starts it later.
            if (getUserVisibleHint()) {
                // Any Throwable from start() becomes a failure result instead of escaping onViewCreated.
                try {
                    if (this.videoView != null) {
                        this.videoView.start();
                    }
                } catch (Throwable th) {
                    CommonUtils.createFailure(th);
                }
            }
            Context context = getContext();
            if (context != null) {
                MediaController mediaController = new MediaController(context);
                mediaController.setAnchorView(this.videoView);
                ViewGroup.LayoutParams layoutParams = mediaController.getLayoutParams();
                // Only FrameLayout params get the margin here; any other kind, or none, is nulled
                // so the margin step is skipped.
                if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
                    layoutParams = null;
                }
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                if (frameParams != null) {
                    Context controllerContext = mediaController.getContext();
                    Intrinsics.checkNotNullExpressionValue(controllerContext, "context");
                    // Leaves a bottom gap of 40 dp, converted to pixels with the controller's
                    // context.
                    frameParams.setMargins(0, 0, 0, CommonUtils.dpToPx(controllerContext, 40));
                }
                if (this.videoView != null) {
                    this.videoView.setMediaController(mediaController);
                }
            }
        }
    }

    /**
     * Starts playback when the fragment becomes visible and pauses it when hidden; before
     * onViewCreated the null videoView makes both no-ops, and onViewCreated then checks the hint
     * itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (this.videoView != null) {
                    this.videoView.start();
                }
            } catch (Throwable th) {
                CommonUtils.createFailure(th);
            }
        } else {
            try {
                if (this.videoView != null) {
                    this.videoView.pause();
                }
            } catch (Throwable th) {
                CommonUtils.createFailure(th);
            }
        }
    }

    /**
     * Pauses on every lifecycle pause, whatever the visible hint says.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (this.videoView != null) {
                this.videoView.pause();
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
