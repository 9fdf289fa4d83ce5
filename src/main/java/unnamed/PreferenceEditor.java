/*
 * Typed editing facade over the host's builder, which is always cast to MessageBuilder. Each
 * mutator calls ensureMutable before it writes, so the builder is prepared for change before any
 * field is set. Readers such as getEntries, getCount and getSessionId skip that step and read the
 * builder as it stands. Arguments that are themselves builders are built first, and the resulting
 * message is stored, so later edits to the passed builder do not reach this one.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PreferenceEditor extends AbstractController {
   public PreferenceEditor(ControllerHost host) {
      super(host);
   }

   public final void putTimeoutSeconds(int value) {
      // ensureMutable must come before every builder write; the setters in this class all keep
      // that order.
      this.ensureMutable();
      ((MessageBuilder)this.builder).setTimeoutSeconds(value);
   }

   public final void clearFlags() {
      this.ensureMutable();
      ((MessageBuilder)this.builder).clearFlags();
   }

   public final void putRetryCount(int value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setRetryCount(value);
   }

   public final void putCallbackType(CallbackType value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setCallbackType(value);
   }

   public final void putSource(SettingsMessage2 value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setSource(value);
   }

   public final void putDeadline(long value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setDeadline(value);
   }

   public final void putCallback(CallbackBuilder value) {
      // The callback builder is built at the time of the call; a later change to value is not
      // reflected here.
      this.ensureMutable();
      ((MessageBuilder)this.builder).setCallback((CallbackMessage)value.build());
   }

   public final void putName(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setName(value);
   }

   public final void putLabel(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setLabel(value);
   }

   public final void clearLabel() {
      this.ensureMutable();
      ((MessageBuilder)this.builder).clearLabel();
   }

   public final void putTag(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setTag(value);
   }

   public final void clearTags() {
      this.ensureMutable();
      ((MessageBuilder)this.builder).clearTags();
   }

   public final void putValues(ArrayList value) {
      // Appends the whole list to any values already present rather than replacing them.
      this.ensureMutable();
      ((MessageBuilder)this.builder).addAllValues(value);
   }

   public final void putOwner(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setOwner(value);
   }

   public final void putPriority(int value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setPriority(value);
   }

   public final void clearPriority() {
      this.ensureMutable();
      ((MessageBuilder)this.builder).clearPriority();
   }

   public final void putAllItems(List value) {
      // Like putValues, this appends, so calling it twice with the same list stores its items
      // twice.
      this.ensureMutable();
      ((MessageBuilder)this.builder).addAllItems(value);
   }

   public final void putStartTime(long value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setStartTime(value);
   }

   public final void putEndTime(long value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setEndTime(value);
   }

   public final void putUrl(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setUrl(value);
   }

   public final void putHost(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setHost(value);
   }

   public final void putSize(long value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setSize(value);
   }

   public final void putEnabled(boolean value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setEnabled(value);
   }

   public final List getEntries() {
      // Returns a read-only view; callers must use putEntryAt or addEntry to change entries.
      return Collections.unmodifiableList(((MessageBuilder)this.builder).getEntriesList());
   }

   public final int getCount() {
      // Reads without ensureMutable, so calling it does not prepare the builder for changes.
      return ((MessageBuilder)this.builder).getCount();
   }

   public final void putEntryAt(int index, EntryBuilder value) {
      // index must be a valid position in the current entries, as reported by getCount.
      this.ensureMutable();
      ((MessageBuilder)this.builder).setEntryAt(index, (EntryMessage)value.build());
   }

   public final void addEntry(EntryBuilder value) {
      // Appends the built entry after any existing ones.
      this.ensureMutable();
      ((MessageBuilder)this.builder).addEntry((EntryMessage)value.build());
   }

   public final void putLevel(int value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setLevel(value);
   }

   public final void putDetails(DetailsBuilder value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setDetails((ArticleMessage)value.build());
   }

   public final void clearDetails() {
      this.ensureMutable();
      ((MessageBuilder)this.builder).clearDetails();
   }

   public final void putOffset(long value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setOffset(value);
   }

   public final void clearOffset() {
      this.ensureMutable();
      ((MessageBuilder)this.builder).clearOffset();
   }

   public final void putTimestamp(long value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setTimestamp(value);
   }

   public final void clearTimestamp() {
      this.ensureMutable();
      ((MessageBuilder)this.builder).clearTimestamp();
   }

   public final void clearCache() {
      this.ensureMutable();
      ((MessageBuilder)this.builder).clearCache();
   }

   public final void putDeviceModel() {
      // The model string is read into a local, and updateDeviceModel is called without arguments.
      String model = Build.MODEL;
      this.ensureMutable();
      ((MessageBuilder)this.builder).updateDeviceModel();
   }

   public final void putRegion(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setRegion(value);
   }

   public final void putVersion(int value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setVersion(value);
   }

   public final void putLocale(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setLocale(value);
   }

   public final String getSessionId() {
      // Pure read; it calls no ensureMutable, like the other getters.
      return ((MessageBuilder)this.builder).getSessionId();
   }

   public final void putSessionId(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setSessionId(value);
   }

   public final void putAppId(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setAppId(value);
   }

   public final void putUptime(long value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setUptime(value);
   }

   public final void clearSession() {
      this.ensureMutable();
      ((MessageBuilder)this.builder).clearSession();
   }

   public final void putBrand(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setBrand(value);
   }

   public final void putDebug(boolean value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setDebug(value);
   }

   public final void putModel(String value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setModel(value);
   }

   public final void putMemory(long value) {
      this.ensureMutable();
      ((MessageBuilder)this.builder).setMemory(value);
   }
}
