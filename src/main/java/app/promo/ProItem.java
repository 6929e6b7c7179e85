/*
 * Holds the title text for one row of the promo list.
 */
package app.promo;

public class ProItem {

    public String title;


    public ProItem(String title, int drawableRes) {
        this.title = title;

    }
}
