package apps.how.learn.draw;

/**
 * The lesson of card a18: nine pages, w1 to w9.
 */
public class ViewTwentyThree extends LessonActivity {

    public ViewTwentyThree() {
        super(R.string.num18,
                R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5,
                R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9);
    }
}
