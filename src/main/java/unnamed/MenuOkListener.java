package unnamed;

/**
 * Implemented by the activity hosting MenuDialog. menuId is the id given to MenuDialog.newInstance
 * and position the chosen row.
 */
public interface MenuOkListener {
    void onMenuOk(int menuId, int position);
}
