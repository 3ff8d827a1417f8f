/*
 * Binds the page's offer list to rows, setting the text, an icon loaded by URL and a click
 * listener for each row's action.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class OfferListAdapter extends BaseAdapter {
  final OfferWallPage owner;

  OfferListAdapter(OfferWallPage owner) {
    this.owner = owner;
  }

  public int getCount() {
    return owner.dataSource.offers.items.size();
  }

  public Object getItem(int position) {
    return owner.dataSource.offers.items.get(position);
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    // Reads the page's data source on every call, so the list must not change between getCount and
    // getView.
    final OfferItem item = owner.dataSource.offers.items.get(position);

    // A recycled row is reused as it is. Every field set below is rewritten so old data from
    // another row does not show through.
    if(convertView == null) {
      convertView = owner.getLayoutInflater().inflate(ResourceIds.getId("layout", "y__offerwall_line"), null);
    }

    ViewFinder.setText(convertView, "y__tv_name", item.title);
    ViewFinder.setText(convertView, "y__tv_coolword", item.coolWord);
    ViewFinder.setText(convertView, "y__tv_action", item.actionText);

    View btnDownload = ViewFinder.find(convertView, "y__btn_down");
    // A new listener is attached on each bind, replacing the one left by the row's earlier
    // position.
    btnDownload.setOnClickListener(
        new OfferClickListener(owner.dataSource, owner, item.action));
    convertView.setTag(position);

    ImageView imgIcon = (ImageView) ViewFinder.find(convertView, "y__img_icon");
    // Offers without an icon show a bundled placeholder drawable instead of starting a load.
    if(item.icon == null) {
      imgIcon.setImageResource(ResourceIds.getId("drawable", "y__icon_lack"));
    } else {
      new UiHelper(imgIcon).loadImage(item.icon.getUrl());
    }

    return convertView;
  }
}
