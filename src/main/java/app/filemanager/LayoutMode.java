package app.filemanager;

/**
 * Three layout arrangements: vertical, horizontal and grid.
 */
public enum LayoutMode {
  VERTICAL,
  HORIZONTAL,
  GRID;
}
