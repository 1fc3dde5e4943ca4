package apps.how.learn.draw;

/**
 * The lesson of card a14: seven pages, s1 to s7.
 */
public class ViewNineteen extends LessonActivity {

    public ViewNineteen() {
        super(R.string.num14,
                R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5,
                R.drawable.s6, R.drawable.s7);
    }
}
