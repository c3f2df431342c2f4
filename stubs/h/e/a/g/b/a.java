// Stand-in for the MagicShow image effect the editor attaches to its MagicImageView: keeps the view.
package h.e.a.g.b;

import com.zero.magicshow.core.widget.MagicImageView;

public class a {
    private MagicImageView view;

    public void a(MagicImageView view) {
        this.view = view;
    }
}
