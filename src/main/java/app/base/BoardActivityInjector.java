/*
 * Declares the member-injection entry point that the activity's generated component is cast to.
 */
package app.base;

import com.dormeno.metro.ui.board.BoardActivity;

public interface BoardActivityInjector {
    void inject(BoardActivity activity);
}
