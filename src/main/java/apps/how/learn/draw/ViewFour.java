package apps.how.learn.draw;

/**
 * The lesson of card a4: seven pages, d1 to d7.
 */
public class ViewFour extends LessonActivity {

    public ViewFour() {
        super(R.string.num4,
                R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4, R.drawable.d5,
                R.drawable.d6, R.drawable.d7);
    }
}
