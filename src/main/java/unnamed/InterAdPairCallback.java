/*
 * Receives a loaded InterAdPair and stores it in the slot chosen by kind. Kinds 0, 1 and 2 fill
 * the repository's third, first and second interstitial slots, in that order, and kind 3 fills the
 * MainActivity's exit slot.
 */
package unnamed;

import braledor.add.status.saver.app.ui.liveStatus.MainActivity;

import com.dev.streams.adsmanager.InterAdPair;

import app.ads.AdsHelper;
import app.status.scan.StatusRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterAdPairCallback extends Lambda implements Function1 {
    public final int kind;
    /**
     * Must be a StatusRepository for kinds 0 to 2 and a MainActivity for kind 3.
     */
    public final Object owner;

    public InterAdPairCallback(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        InterAdPair pair;
        switch (kind) {
            case 0:
                pair = (InterAdPair) value;
                // A null pair throws here, before any slot is overwritten.
                Intrinsics.checkNotNullParameter(pair, "it");
                ((StatusRepository) owner).thirdInterAd = pair;
                break;
            case 1:
                pair = (InterAdPair) value;
                Intrinsics.checkNotNullParameter(pair, "it");
                ((StatusRepository) owner).firstInterAd = pair;
                break;
            case 2:
                pair = (InterAdPair) value;
                Intrinsics.checkNotNullParameter(pair, "it");
                ((StatusRepository) owner).secondInterAd = pair;
                break;
            case 3:
                pair = (InterAdPair) value;
                Intrinsics.checkNotNullParameter(pair, "it");
                MainActivity activity = (MainActivity) owner;
                activity.exitInterAd = pair;
                // The event name ends in AM when getInterAM() is non-null and in FB otherwise, for
                // example exit_inter_AM with the value loaded.
                AdsHelper.logEvent(activity, "exit_inter_" + (pair.getInterAM() != null ? "AM" : "FB"), "loaded");
                break;

            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }

        return result;
    }
}
