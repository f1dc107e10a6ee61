// Stand-in for Tencent MTA's start-up failure (com.tencent.stat.MtaSDkException).
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
