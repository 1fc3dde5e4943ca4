/*
 * Looks up a card row's title and image views once, when the row is created, so binding can reuse
 * them; both getters return null if the view given is null.
 */
package apps.how.learn.draw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CardViewHolder extends RecyclerView.ViewHolder {
    private TextView title = null;
    private ImageView image = null;
    
    public CardViewHolder(View view) {
        super(view);
        if (view != null) {

            title = (TextView) view.findViewById(R.id.card_view_image_title);
            image =(ImageView)view.findViewById(R.id.card_view_image);

         }
    }
    public TextView getTitle() {
        return title;
    }
    public ImageView getImage() {
        return image;
    }
}
