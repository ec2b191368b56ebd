/*
 * Starts an address search for a keyword. Each call makes a new task, runs it with the keyword,
 * turns off its progress display and then gives it the request built by the shared finder.
 */
package unnamed;

import android.content.Context;

public class AddressSearcher {
    public final Context context;
    public final SearchListener listener;
    public AddressSearchTask searchTask;

    public AddressSearcher(Context context, SearchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void search(String keyword) {
        searchTask = new AddressSearchTask(context, listener);
        searchTask.execute(keyword);
        searchTask.setShowProgress(false);

        AddressFinder finder = AddressManager.getInstance().getAddressFinder();
        searchTask.setRequest(finder.find(keyword));
    }
}
