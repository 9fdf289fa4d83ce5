/*
 * Contract for a chip entry exposing its title, type, stable id and fake flag.
 */
package unnamed;

public interface ChipItem {
    public String getChipTitle();

    public int getChipType();

    public long getStableId();

    public boolean isFakeChip();
}
