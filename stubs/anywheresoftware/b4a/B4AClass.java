// Stand-in for the B4A runtime (no registry serves it): the interface of generated B4A classes.
package anywheresoftware.b4a;

/** A generated class instance; its BA raises events on it. */
public interface B4AClass {
    BA getBA();

    BA getActivityBA();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        @Override
        public BA getBA() {
            return ba;
        }

        /** The BA made for the activity (with its Context) that this instance hangs from. */
        @Override
        public BA getActivityBA() {
            return ba.root;
        }
    }
}
