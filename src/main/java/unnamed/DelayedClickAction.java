package unnamed;

import androidx.preference.Preference;

/**
 * Runs one delayed click action selected by kind. Kind 1 enables the preference again after a
 * click disabled it. Any other kind throws.
 */
public final class DelayedClickAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((Preference) target).setEnabled(true);
                break;

            default:
                throw null;
        }
    }
}
