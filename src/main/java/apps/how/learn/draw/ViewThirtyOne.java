package apps.how.learn.draw;

/**
 * The lesson of card a26: nine pages, zf1 to zf9.
 */
public class ViewThirtyOne extends LessonActivity {

    public ViewThirtyOne() {
        super(R.string.num26,
                R.drawable.zf1, R.drawable.zf2, R.drawable.zf3, R.drawable.zf4, R.drawable.zf5,
                R.drawable.zf6, R.drawable.zf7, R.drawable.zf8, R.drawable.zf9);
    }
}
