/*
 * Refreshes the live status fragment's lists when observed status data changes: kind 0 feeds
 * images to the monetized adapter and kind 1 feeds videos to the video adapter. Both paths drop
 * null entries, keep one status type, mark each status with the fragment's gallery flag, and
 * replace the adapter's items before notifying it. Only the image path interleaves the null
 * entries that serve as ad slots.
 */
package unnamed;

import androidx.lifecycle.Observer;

import braledor.add.status.saver.app.ui.adapter.StatusMonetizedAdapter;
import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;
import braledor.add.status.saver.app.ui.liveStatus.Status;
import braledor.add.status.saver.app.ui.liveStatus.StatusType;

import shared.status.saver.app.core.ui.adapter.GenericAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StatusListObserver<T> implements Observer {
    public final int kind;
    public final Object owner;

    public StatusListObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 0: {
                List list = (List)data;
                // A null list leaves the adapter untouched.
                if (list != null) {
                    Iterable nonNullItems = CollectionsKt.filterNotNull(list);
                    List images = new ArrayList();
                    for (Object item : nonNullItems) {
                        if (((Status)item).getType() == StatusType.IMAGE) {
                            images.add(item);
                        }
                    }

                    // The capacity is the filtered list's size; setGalleryItem changes each status
                    // object in place.
                    Collection statuses = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
                    for (Object item : images) {
                        Status status = (Status)item;
                        status.setGalleryItem(((LiveStatusFragment)this.owner).isGallery());
                        statuses.add(status);
                    }

                    StatusMonetizedAdapter adapter = ((LiveStatusFragment)this.owner).monetizedAdapter;
                    ArrayList withAds = new ArrayList(statuses);

                    // insert a null ad slot after every spanCount items, only the first one unless styled
                    int inserted = 0;
                    // Running i up to n allows a slot at the very end, and offsetting by inserted
                    // accounts for slots already added. With spanCount 2 and five items a to e,
                    // styled, slots go to index 2 and then 5, giving a, b, slot, c, d, slot, e.
                    // Unstyled, it stops after the first slot, and fewer items than spanCount get
                    // no slot.
                    for (int i = 0, n = statuses.size(); i <= n; i++) {
                        if (i != 0 && i % adapter.spanCount == 0) {
                            withAds.add(inserted + i, null);
                            inserted++;
                            if (!adapter.styled) {
                                break;
                            }
                        }
                    }

                    adapter.items = withAds;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                List list = (List)data;
                if (list != null) {
                    Iterable nonNullItems = CollectionsKt.filterNotNull(list);
                    List videos = new ArrayList();
                    for (Object item : nonNullItems) {
                        if (((Status)item).getType() == StatusType.VIDEO) {
                            videos.add(item);
                        }
                    }

                    Collection statuses = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
                    for (Object item : videos) {
                        Status status = (Status)item;
                        status.setGalleryItem(((LiveStatusFragment)this.owner).isGallery());
                        statuses.add(status);
                    }

                    GenericAdapter adapter = ((LiveStatusFragment)this.owner).videoAdapter;
                    // Videos get a fresh list with no ad slots.
                    adapter.items = new ArrayList(statuses);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
