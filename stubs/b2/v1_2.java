// Stand-in for an internal class of the Google Analytics measurement SDK (a component that can schedule): called members only.
package b2;

public interface v1_2 {
    void zzd();

    f1_2 zzl();
}
