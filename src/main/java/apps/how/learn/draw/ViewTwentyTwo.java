package apps.how.learn.draw;

/**
 * The lesson of card a17: thirteen pages, v1 to v13.
 */
public class ViewTwentyTwo extends LessonActivity {

    public ViewTwentyTwo() {
        super(R.string.num17,
                R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5,
                R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9, R.drawable.v10,
                R.drawable.v11, R.drawable.v12, R.drawable.v13);
    }
}
