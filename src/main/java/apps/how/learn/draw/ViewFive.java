package apps.how.learn.draw;

/**
 * The lesson of card a5: eight pages, e1 to e8.
 */
public class ViewFive extends LessonActivity {

    public ViewFive() {
        super(R.string.num5,
                R.drawable.e1, R.drawable.e2, R.drawable.e3, R.drawable.e4, R.drawable.e5,
                R.drawable.e6, R.drawable.e7, R.drawable.e8);
    }
}
