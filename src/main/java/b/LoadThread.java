/*
 * Runs one of three page actions on its own thread, chosen by mode. Mode -1 saves page content
 * and, if the save works, requests an overlay naming the saved file. Mode 1 requests the same
 * overlay with s=0. Any other mode shows a view and opens a URL.
 */
package b;

public final class LoadThread extends lib.Thread {

	public final void run() {
        switch (mode) {
            case -1 :
                // name is the text after the last '/'. With no '/', lastIndexOf gives -1, so name is
                // the whole url. Example: "a/b/c.txt" gives "c.txt".
                if (Session.storage.save(url, page.content)) {
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    page.loader.request("overlay:" + Utils.getString(60), page.target, "s=1&u=" + name);
                }
                // busy is cleared whether or not the save succeeded.
                page.busy = false;
                return;
            // Any mode other than -1 and 1 falls into case 0.
            default :
            case 0 :
                Session.handler.show(view);
                Session.storage.open(url);
                return;
            case 1 :
                retryPage.loader.request("overlay:" + Utils.getString(60), retryPage.target, "s=0");
                return;
        }
    }

    public LoadThread(Page page, String url) {
        mode = -1;
        this.page = page;
        this.url = url;
    }

    /**
     * Only retryPage is set, which is the only field mode 1 reads.
     */
    public LoadThread(Page page) {
        retryPage = page;
        mode = 1;
    }

    /**
     * mode is not assigned here, so it keeps its default of 0 and run takes the show-and-open
     * path.
     */
    public LoadThread(Utils view, String url) {
        this.view = view;
        this.url = url;
    }

    public int mode;
    private Utils view;
    public String url;
    public Page page;
    public Page retryPage;
}
