package apps.how.learn.draw;

/**
 * The lesson of card a9: seven pages, n1 to n7.
 */
public class ViewForteen extends LessonActivity {

    public ViewForteen() {
        super(R.string.num9,
                R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5,
                R.drawable.n6, R.drawable.n7);
    }
}
