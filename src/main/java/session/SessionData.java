package session;

import com.dormeno.metro.model.ENotice;
import com.dormeno.metro.model.LinkMenu;
import com.dormeno.metro.model.LinkNotice;
import com.dormeno.metro.model.ServiceStatus;

import java.util.List;

/**
 * App-wide state of one run (a singleton in the app component): what the splash screen fetched
 * (service status, emergency notice, link menus, link notice and its document id) for the other
 * screens to read.
 */
public final class SessionData {
    public volatile ServiceStatus serviceStatus;
    public volatile ENotice emergencyNotice;
    public volatile List<LinkMenu> linkMenus;
    public volatile String linkNoticeId;
    public volatile LinkNotice linkNotice;
}
