package apps.how.learn.draw;

/**
 * The lesson of card a27: ten pages, zg1 to zg10.
 */
public class ViewThirtyTw extends LessonActivity {

    public ViewThirtyTw() {
        super(R.string.num27,
                R.drawable.zg1, R.drawable.zg2, R.drawable.zg3, R.drawable.zg4, R.drawable.zg5,
                R.drawable.zg6, R.drawable.zg7, R.drawable.zg8, R.drawable.zg9, R.drawable.zg10);
    }
}
