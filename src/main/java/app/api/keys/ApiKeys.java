/*
 * Maps a key type name to a decoded key string and builds URLs from a shared prefix. The key*
 * constants are the type names callers pass to resolveKey. resolveKey compares its argument
 * against them in order with equals and returns the decoded string of the first branch that
 * matches, or the literal "" when none does. buildUrl puts urlPrefix in front of a path and a
 * decoded suffix after it.
 */
package app.api.keys;

import app.StringDecoder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * API密钥管理类
 */
public class ApiKeys {
    /** 密钥类型定义 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyDef {}


    /**
     * Type names matched by resolveKey. It tests them from top to bottom, so if two of them
     * decoded to the same text only the earlier branch could ever be taken.
     */
    public static final String keyAlpha = StringDecoder.decode("");
    public static final String keyBeta = StringDecoder.decode("");
    public static final String keyGamma = StringDecoder.decode("");
    public static final String keyDelta = StringDecoder.decode("");
    public static final String keyEpsilon = StringDecoder.decode("");
    public static final String keyZeta = StringDecoder.decode("");
    public static final String keyEta = StringDecoder.decode("");
    public static final String keyTheta = StringDecoder.decode("");
    public static final String keyIota = StringDecoder.decode("");
    public static final String keyKappa = StringDecoder.decode("");
    public static final String keyLambda = StringDecoder.decode("");
    public static final String keyMu = StringDecoder.decode("");
    public static final String keyNu = StringDecoder.decode("");
    public static final String keyXi = StringDecoder.decode("");
    public static final String keyOmicron = StringDecoder.decode("");
    public static final String keyPi = StringDecoder.decode("");
    public static final String keyRho = StringDecoder.decode("");
    public static final String keySigma = StringDecoder.decode("");
    public static final String keyTau = StringDecoder.decode("");
    public static final String keyUpsilon = StringDecoder.decode("");

    /**
     * Not final, so it can be reassigned at runtime; buildUrl reads its current value on every
     * call.
     */
    public static String urlPrefix = StringDecoder.decode("");

    /**
     * 根据类型获取密钥，未知类型返回空串
     */
    public static String resolveKey(@KeyDef String type){
        // The result when no branch matches, so an unknown type yields the literal "".
        String sKey = "";
        // equals is called on the argument, so a null type throws NullPointerException. Alpha and
        // Beta share one result and Gamma and Delta share another; the rest map one to one. For
        // example, keyEpsilon fails the first two tests and returns the third branch's string.
        if (type.equals(keyAlpha) || type.equals(keyBeta)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyGamma) || type.equals(keyDelta)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyEpsilon)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyZeta)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyEta)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyTheta)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyIota)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyKappa)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyLambda)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyMu)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyNu)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyXi)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyOmicron)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyPi)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyRho)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keySigma)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyTau)) {
            sKey = StringDecoder.decode("");
        } else if (type.equals(keyUpsilon)) {
            sKey = StringDecoder.decode("");
        }
        return sKey;
    }

    /**
     * 拼接前缀、路径与后缀
     */
    public static String buildUrl(String path) {
        // For example, buildUrl("x") gives urlPrefix, then "x", then the suffix. A null path is
        // joined as the text "null".
        return urlPrefix + path + StringDecoder.decode("");
    }
}
