/*
 * Node of a circular doubly linked list; a new node links to itself in both directions.
 */
package unnamed;

import java.util.ArrayList;

public final class ListNode {

  public ArrayList children;
  public ListNode next = this;
  public ListNode prev = this;
  public final Object value;

  public ListNode(ViewHelper view) {
    this.value = view;
  }
}
