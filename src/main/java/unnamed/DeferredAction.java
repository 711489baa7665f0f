/*
 * Wraps one of five parameterless actions as a Kotlin Function0 so it can be passed as a callback.
 * Kinds 0 and 1 are start-up steps on a KoinApplication, kinds 2 and 3 act on a StatusRepository,
 * and kind 4 acts on a MainActivity.
 */
package unnamed;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.MainActivity;

import app.status.scan.StatusRepository;
import app.statussaver.util.StatusUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.KoinApplication;

import timber.log.Timber;

/**
 * Runs one deferred action selected by kind, and the target must match that case's cast. Any kind
 * outside 0 to 4 throws, and every handled kind returns Unit.
 */
public final class DeferredAction extends Lambda implements Function0 {
    /**
     * The target must be a KoinApplication for kinds 0 and 1, a StatusRepository for 2 and 3, and
     * a MainActivity for 4.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((KoinApplication) target).createEagerInstances();
                break;
            case 1:
                ((KoinApplication) target).getKoin().getScopeRegistry().createRootScope$koin_core();
                break;
            case 2:
                StatusUtils.startMainActivity(((StatusRepository) target).context, false, 1);
                break;
            case 3:
                // Check the cached purchases for the remove-ads product
                Boolean purchased = null;
                String productId = o.i.b.c.a.N(((StatusRepository) target).context);
                o.c.a.a.a.e processor = ((StatusRepository) target).ads;
                // With no ads processor, purchased stays null, the log prints null and a0 is not
                // called.
                if (processor != null) {
                    o.c.a.a.a.b cache = processor.e;
                    // j() runs before the b map is read, the same order the purchase flow in
                    // ClickActionListener uses for this cache.
                    cache.j();
                    purchased = cache.b.containsKey(productId);
                }
                Timber.d("isPurchased(" + productId + ") " + purchased + " ");
                // Comparing with areEqual handles a null purchased value, so a0 runs only when the
                // product id is a key in b.
                if (Intrinsics.areEqual(purchased, Boolean.TRUE)) {
                    o.i.b.c.a.a0(((StatusRepository) target).context);
                    break;
                }
                break;
            case 4:
                StatusUtils.showExitRatingDialog((MainActivity) target, true, R.string.feedback_email, null, null, 12);
                break;

            default:
                throw null;
        }

        return result;
    }
}
