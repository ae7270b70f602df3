/*
 * Pairs an untyped observable object with its ObservableType, so a reader knows which kind it
 * holds.
 */
package Y3;

public class TypedObservable {
    public final Object observable;
    public final ObservableType type;

    public TypedObservable(Object observable, ObservableType type) {
        this.observable = observable;
        this.type = type;
    }
}
