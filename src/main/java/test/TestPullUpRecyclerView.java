/*
 * Test screen that loads more rows when the list is scrolled to its end. On each scroll, if no
 * load is running and the last row is fully shown, a null entry is appended as a loading footer
 * and a simulated request starts. The request sleeps five seconds on a background thread. It then
 * removes the footer on the UI thread, appends one row and clears isLoading. datas, the adapter
 * and isLoading are only changed on the UI thread.
 */
package test;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralnotor.phone.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 *  上拉加载测试
 */
public class TestPullUpRecyclerView extends Activity{

  private RecyclerView recyclerView;
  private RecyclerView.Adapter adapter;
  private boolean isLoading = false;

  /**
   * Returns true when the list has no children, or when the last child is the adapter's last item
   * and its bottom does not pass the view's bottom. With 15 items, a last child at position 14
   * with bottom 800 against 800 gives true. A last child at position 12 gives false.
   */
  protected boolean isReadyForPullEnd() {
    boolean result = true;
    if(recyclerView.getChildCount() != 0) {
      int lastVisiblePosition = recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
      if (lastVisiblePosition >= recyclerView.getAdapter().getItemCount() - 1) {
        result = recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom() <=
            recyclerView.getBottom();
      } else {
        result = false;
      }
    }
    return result;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.test_recyclerview_pull_up);
    // Starts the list with fifteen rows.
    datas.addAll(Arrays.asList("123", "123", "123", "123", "123", "123", "123", "123", "123", "123", "123", "123", "123", "123", "123"));
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // isLoading stops a stream of scroll events from adding several footers and requests while
        // one load is pending.
        if (!isLoading && isReadyForPullEnd()) {
          addLoading();
          request();
        }
      }
    });
    adapter = new RecyclerView.Adapter() {
      // A null entry in the last position is the loading footer; every other position uses the
      // text layout. With 16 entries and null at index 15, index 15 is the footer.
      private static final int normal_type = 9;
      private static final int foot_type = 35;
      @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        if (viewType == normal_type) {
          View item = getLayoutInflater().inflate(R.layout.test_item_text, parent, false);
          holder = new ViewHolder(item);
        } else {
          View loading = getLayoutInflater().inflate(R.layout.test_item_loading, parent, false);
          holder = new ViewHolder(loading);
        }
        return holder;
      }

      // Nothing is bound, so each row shows only what its layout contains.
      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      }

      @Override public int getItemCount() {
        return datas.size();
      }

      @Override public int getItemViewType(int position) {
        if (position == (datas.size()) - 1 && datas.get(position) == null) {
          return foot_type;
        }
        return normal_type;
      }

      class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
          super(itemView);
        }
      }
    };
    recyclerView.setAdapter(adapter);
  }

  private static  final int pageSize = 10;
  private ArrayList<String> datas = new ArrayList<>();

  private void addLoading() {
    if (!isLoading) {
      // The null entry is the footer. The scroll is posted 300 ms later so the inserted footer is
      // laid out before the list moves to it.
      datas.add(null);
      adapter.notifyItemInserted(datas.size()-1);
      recyclerView.postDelayed(new Runnable() {
        @Override public void run() {
          recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }
      }, 300);
      isLoading = true;
    }
  }

  private void clearLoading() {
    // The footer is removed only if the last entry is null, so a call with no footer present
    // changes nothing.
    if(datas.get(datas.size()-1) == null) {
      adapter.notifyItemRemoved(datas.size()-1);
      datas.remove(datas.size()-1);
    }
  }

  private void addData() {
    // Each finished load appends exactly one "456" row.
    datas.add("456");
    adapter.notifyItemInserted(datas.size()-1);
  }

  private void request() {
    // request 和handle request
    new Thread(new Runnable() {
      @Override public void run() {
        try {
          // If the thread is interrupted, the trace is printed and the UI block never runs. The
          // footer then stays and isLoading stays true, so no further load starts.
          Thread.sleep(5000);
          // The adapter and isLoading are changed on the UI thread, where the scroll listener also
          // reads them.
          runOnUiThread(new Runnable() {
            @Override public void run() {
              clearLoading();
              addData();
              isLoading = false;
            }
          });
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }).start();

  }
}
