package android.support.f;

import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tracks view groups with a start still waiting for their next pre-draw, and the entries started
 * per view group. A group appears in the pending list at most once, so a second call for it before
 * that pre-draw is ignored.
 */
public class  o {
    private static m b = new b();
    private static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<m>>>> c = new ThreadLocal();
    static ArrayList<ViewGroup> a = new ArrayList();

    // Per-thread map from each view group to its running entries, held weakly
    static ArrayMap<ViewGroup, ArrayList<m>> a() {
        WeakReference weakReference = (WeakReference) c.get();
        ArrayMap<ViewGroup, ArrayList<m>> arrayMap;
        if (weakReference != null) {
            arrayMap = (ArrayMap) weakReference.get();
            if (arrayMap != null) {
                return arrayMap;
            }
        }
        // Created again when none exists or the last one was collected. Entries recorded in a
        // collected map are no longer visible here.
        arrayMap = new ArrayMap();
        c.set(new WeakReference(arrayMap));
        return arrayMap;
    }

    public static void a(ViewGroup viewGroup, m entry) {
        // Nothing happens for a group that is already pending or has not been laid out yet.
        if (!a.contains(viewGroup) && ViewCompat.isLaidOut(viewGroup)) {
            a.add(viewGroup);
            if (entry == null) {
                entry = b;
            }
            entry = entry.o();
            // Entries already recorded for this group are handled here, before l.a(viewGroup,
            // null) and before the new listener is installed.
            c(viewGroup, entry);
            l.a(viewGroup, null);
            b(viewGroup, entry);
        }
    }

    private static void b(ViewGroup viewGroup, m entry) {
        if (entry != null && viewGroup != null) {
            // One object serves as both listeners, so either callback can remove both through a().
            a listener = new a(entry, viewGroup);
            viewGroup.addOnAttachStateChangeListener(listener);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    private static void c(ViewGroup viewGroup, m entry) {
        ArrayList arrayList = (ArrayList) a().get(viewGroup);
        if (!(arrayList == null || arrayList.size() <= 0 || arrayList == null)) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((m) it.next()).d(viewGroup);
            }
        }
        if (entry != null) {
            entry.a(viewGroup, true);
        }
        l current = l.a(viewGroup);
        if (current != null) {
            current.a();
        }
    }

    private static class a implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
        m a;
        ViewGroup b;

        a(m entry, ViewGroup viewGroup) {
            this.a = entry;
            this.b = viewGroup;
        }

        private void a() {
            // Removing both listeners means only the first of detach or pre-draw does any work.
            this.b.getViewTreeObserver().removeOnPreDrawListener(this);
            this.b.removeOnAttachStateChangeListener(this);
        }

		@Override
        public void onViewAttachedToWindow(View view) {
        }

		@Override
        public void onViewDetachedFromWindow(View view) {
            a();
            o.a.remove(this.b);
            ArrayList arrayList = (ArrayList) o.a().get(this.b);
            if (arrayList != null && arrayList.size() > 0) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((m) it.next()).e(this.b);
                }
            }
            this.a.a(true);
        }

		@Override
        public boolean onPreDraw() {
            a();
            // If the group is no longer pending, for example after a detach, nothing starts and
            // the frame still draws.
            if (!o.a.remove(this.b)) {
                return true;
            }
            final ArrayMap map = o.a();
            ArrayList arrayList = (ArrayList) map.get(this.b);
            ArrayList previous = null;
            if (arrayList == null) {
                arrayList = new ArrayList();
                map.put(this.b, arrayList);
            } else if (arrayList.size() > 0) {
                // This snapshot excludes the new entry, and the removals made by the callback
                // below do not change it.
                previous = new ArrayList(arrayList);
            }
            arrayList.add(this.a);
            // The callback keeps a strong reference to this map. Finished entries are removed from
            // it, so the list keeps only running ones.
            this.a.a(new n() {
                @Override
                public void a(m finished) {
                    ((ArrayList) map.get(a.this.b)).remove(finished);
                }
            });
            this.a.a(this.b, false);
            if (previous != null) {
                Iterator it = previous.iterator();
                while (it.hasNext()) {
                    ((m) it.next()).e(this.b);
                }
            }
            this.a.a(this.b);
            return true;
        }
    }
}
