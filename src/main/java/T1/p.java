package T1;

import L1.L_2;
import L1.i_2;
import java.util.ArrayList;
import java.util.List;

public class p {
    public String a;
    public L_2 b;
    public List<String> p = new ArrayList<>();
    public i_2 c;
    public List<i_2> q = new ArrayList<>();
    public int h;
    public int m;
    public Object g;
    public long d;
    public long e;
    public long f;
    public int i;
    public long j;
    public long k;
    public int l;
    public long n;
    public int o;
}
