package apps.how.learn.draw;

/**
 * The lesson of card a3: twelve pages, c1 to c12.
 */
public class ViewThree extends LessonActivity {

    public ViewThree() {
        super(R.string.num3,
                R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5,
                R.drawable.c6, R.drawable.c7, R.drawable.c8, R.drawable.c9, R.drawable.c10,
                R.drawable.c11, R.drawable.c12);
    }
}
