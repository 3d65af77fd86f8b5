// Stand-in for the HTTP/2 settings of gRPC's okhttp transport (obfuscated as com.google.protobuf.p_2): named as a type only.
package com.google.protobuf;

public final class p_2 {
}
