/*
 * Feeds menu items to a list while hiding the expanded item. selectedIndex is its position among
 * nonActionItems. getCount reports one item fewer, and getItem skips that slot. hasHeader picks
 * nonActionItems or the visible items as the list. notifyDataSetChanged recomputes the hidden
 * position before the list refreshes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuListAdapter extends BaseAdapter {

  public final MenuModel menu;

  public final LayoutInflater inflater;

  public final int itemLayout;

  public boolean forceShowIcon;

  /**
   * -1 means no item is hidden.
   */
  public int selectedIndex = -1;

  public final boolean hasHeader;

  public MenuListAdapter(MenuModel menuModel, LayoutInflater layoutInflater, boolean parent, int i) {
    this.hasHeader = parent;
    this.inflater = layoutInflater;
    this.menu = menuModel;
    this.itemLayout = i;
    updateSelectedIndex();
  }

  /**
   * Always searches nonActionItems for the expanded item; no expanded item, or no match, resets
   * the index to -1.
   */
  public final void updateSelectedIndex() {
    MenuItemModel expandedItem = menu.expandedItem;
    if (expandedItem != null) {
      menu.flagActionItems();
      ArrayList itemsX = menu.nonActionItems;
      int size = itemsX.size();
      for (int i = 0; i < size; i++) {
        MenuItemModel item = (MenuItemModel) itemsX.get(i);
        if (item == expandedItem) {
          selectedIndex = i;
          return;
        }
      }
    }
    selectedIndex = -1;
  }

  @Override
  public final MenuItemModel getItem(int position) {
    MenuModel menu = this.menu;
    ArrayList items;
    if (hasHeader) {
      menu.flagActionItems();
      items = menu.nonActionItems;
    } else {
      items = menu.getVisibleItems();
    }
    int i = selectedIndex;
    // Positions at or after the hidden slot shift up by one. With selectedIndex 2, positions 0 and
    // 1 map directly and position 2 returns items[3].
    if (i >= 0 && position >= i) {
      position++;
    }
    return (MenuItemModel) items.get(position);
  }

  @Override
  public final int getCount() {
    MenuModel menu = this.menu;
    ArrayList items;
    if (hasHeader) {
      menu.flagActionItems();
      items = menu.nonActionItems;
    } else {
      items = menu.getVisibleItems();
    }
    if (selectedIndex < 0) {
      return items.size();
    }
    return items.size() - 1;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int pos, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(itemLayout, parent, false);
    }
    // A divider is drawn when this row's group differs from the previous row's. Row 0 compares
    // with itself, so it never gets one.
    int i = getItem(pos).groupId;
    int i2 = pos - 1;
    int j = i2 >= 0 ? getItem(i2).groupId : i;
    ((ListMenuItemView) convertView).setGroupDividerEnabled(menu.isGroupDividerEnabled() && i != j);
    MenuItemView itemView = (MenuItemView) convertView;
    if (forceShowIcon) {
      ((ListMenuItemView) convertView).setForceShowIcon(true);
    }
    // Rebinding every call matters because convertView may be a recycled row showing another item.
    itemView.initialize(getItem(pos));
    return convertView;
  }

  @Override
  public final void notifyDataSetChanged() {
    updateSelectedIndex();
    super.notifyDataSetChanged();
  }
}
