/*
 * Holds one menu entry and sorts by its order number, so lists of entries can be arranged by
 * Collections.sort.
 */
package com.mivanix.database;

public class Obj_IMenu implements Comparable<Obj_IMenu> {
    public Obj_IMenu(int action, String value, String title, String pic, int order) {

        this.action = action;
        this.value = value;
        this.title = title;
        this.pic = pic;
        this.order = order;
    }

    /**
     * Package-private and set only by the constructor here; read through the Get methods.
     */
    int action;
    String value;
    String title;
    String pic;
    int order;

    public int GetAction() {
        return this.action;
    }

    public String GetValue() {
        return this.value;
    }

    public String GetTitle() {
        return this.title;
    }

    public String GetPic() {
        return this.pic;
    }

    public int GetOrder() {
        return this.order;
    }

    /**
     * Sorts ascending by order, for example 3 after 1, and comparing rather than subtracting
     * cannot overflow. Equal orders return 0, so Collections.sort keeps such items in their input
     * order.
     */
    @Override
    public int compareTo(Obj_IMenu f) {
        return this.
                GetOrder() > f.GetOrder() ? 1 :
                this.GetOrder() < f.GetOrder() ? -1 : 0;
    }
}
