package apps.how.learn.draw;

/**
 * The lesson of card a30: six pages, zj1 to zj6.
 */
public class ViewThirtySix extends LessonActivity {

    public ViewThirtySix() {
        super(R.string.num30,
                R.drawable.zj1, R.drawable.zj2, R.drawable.zj3, R.drawable.zj4, R.drawable.zj5,
                R.drawable.zj6);
    }
}
