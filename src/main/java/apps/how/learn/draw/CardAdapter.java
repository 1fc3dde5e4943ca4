/*
 * Shows a list of card items in a RecyclerView, one row per item with a title and an image.
 * Tapping a row's image looks up a drawable from the title text and opens ViewStartOne with that
 * drawable's id. The framework overrides hand off to the public createCardViewHolder and
 * bindCardHolder methods. Each click listener is attached once, when the row is created, and reads
 * the title only at click time, so it follows whatever item a recycled row currently shows. A null
 * list counts as empty.
 */
package apps.how.learn.draw;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * May be null: getItemCount then reports zero, so no rows are bound.
     */
    private List<CardItem> items;

    public CardAdapter(Context context, List<CardItem> cardItems) {
        this.context=context;
        items = cardItems;
    }
    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView adds the row to its parent itself.
     */
    public CardViewHolder createCardViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.activity_card_view_item,
                        parent, false);
        // Captured by the click listener so the click can read the title this row shows at that
        // moment, not the one it had when it was created.
        final TextView t=(TextView)view.findViewById(R.id.card_view_image_title);
        ImageView imageView=(ImageView) view.findViewById(R.id.card_view_image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a title of "a3" gives R.drawable.c12, and any title outside "a1" to
                // "a30" gives 0.
                int mipmap = getMipmap(t.getText().toString());
                // unknown titles open nothing
                if (mipmap == 0) {
                    return;
                }
                // The drawable's resource id, not the title, travels as the "Name" extra.
                v.getContext().startActivity(new Intent(v.getContext(), ViewStartOne.class)
                        .putExtra("Name", mipmap));
            }
        });
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCardHolder((CardViewHolder) holder, position);
    }

    /**
     * On a null list or a null item, this returns early and leaves the row's views as they were.
     */
    public void bindCardHolder(CardViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        // The position is within range because getItemCount reports this same list's size.
        CardItem cardItem = items.get(position);
        if (cardItem == null) {
            return;
        }
        holder.getTitle().setText(cardItem.getTitle());
        holder.getImage().setImageResource(cardItem.getImageResource());

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Matching is exact and case-sensitive. 0 serves as "no match" because Android never gives 0
     * as a resource id.
     */
    private int getMipmap(String name){
        switch (name){
            case "a1" :  return R.drawable.a14;
            case "a2" :  return R.drawable.b9;
            case "a3" :  return R.drawable.c12;
            case "a4" :  return R.drawable.d7;
            case "a5" :  return R.drawable.e8;
            case "a6" :  return R.drawable.k7;
            case "a7" :  return R.drawable.l9;
            case "a8" :  return R.drawable.m8;
            case "a9" :  return R.drawable.n7;
            case "a10" :  return R.drawable.o6;
            case "a11" :  return R.drawable.p7;
            case "a12" :  return R.drawable.q11;
            case "a13" :  return R.drawable.r7;
            case "a14" :  return R.drawable.s7;
            case "a15" :  return R.drawable.t11;
            case "a16" :  return R.drawable.u10;
            case "a17" :  return R.drawable.v13;
            case "a18" :  return R.drawable.w9;
            case "a19" :  return R.drawable.x9;
            case "a20" :  return R.drawable.z13;
            case "a21" :  return R.drawable.za8;
            case "a22" :  return R.drawable.zb16;
            case "a23" :  return R.drawable.zc6;
            case "a24" :  return R.drawable.zd7;
            case "a25" :  return R.drawable.ze9;
            case "a26" :  return R.drawable.zf9;
            case "a27" :  return R.drawable.zg10;
            case "a28" :  return R.drawable.zh10;
            case "a29" :  return R.drawable.zi14;
            case "a30" :  return R.drawable.zj6;
            default:return 0;
        }
    }
}
