package apps.how.learn.draw;

/**
 * The lesson of card a2: nine pages, b1 to b9.
 */
public class ViewTwo extends LessonActivity {

    public ViewTwo() {
        super(R.string.num2,
                R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5,
                R.drawable.b6, R.drawable.b7, R.drawable.b8, R.drawable.b9);
    }
}
