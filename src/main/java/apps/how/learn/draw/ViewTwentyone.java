package apps.how.learn.draw;

/**
 * The lesson of card a16: ten pages, u1 to u10.
 */
public class ViewTwentyone extends LessonActivity {

    public ViewTwentyone() {
        super(R.string.num16,
                R.drawable.u1, R.drawable.u2, R.drawable.u3, R.drawable.u4, R.drawable.u5,
                R.drawable.u6, R.drawable.u7, R.drawable.u8, R.drawable.u9, R.drawable.u10);
    }
}
