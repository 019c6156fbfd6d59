// Stand-in for data binding's DynamicUtil (absent from the served 1.3.1): unboxing that turns null into false.
package android.databinding;

public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
