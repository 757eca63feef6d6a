/*
 * Holds a display name and lazily derives its group letter. Latin first letters map to themselves
 * in upper case. CJK characters are placed by comparing them, under Chinese collation, with one
 * boundary character per letter. Everything else goes to '#'.
 */
package com.priviren.indexablelistview;

import java.text.Collator;
import java.util.Locale;

/**
 * 索引列表的一项：名称，以及按拼音首字母得到的索引（A-Z，其它为#）
 */
public class IndexEntity {
    /** 各拼音首字母对应的第一个汉字（按中文排序规则比较），没有I、U、V开头的拼音 */
    private static final String BOUNDARY = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    private String name;
    private String index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Clears the cached index so getIndex recomputes it for the new name.
        index = null;
    }

    String getIndex() {
        if (index == null) {
            index = indexOf(name);
        }
        return index;
    }

    private static String indexOf(String name) {
        if (name == null || name.length() == 0) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        // 多音字：城市名中的“重”读 chong（重庆），中文排序规则按 zhong 排
        if (c == '重') {
            return "C";
        }
        if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
            String first = String.valueOf(c);
            // Scanning from the last boundary down returns the letter of the highest boundary that
            // the character sorts at or after. A character that sorts before the first boundary
            // falls through to '#'. BOUNDARY and LETTERS must stay the same length and in matching
            // order.
            for (int i = BOUNDARY.length() - 1; i >= 0; i--) {
                if (COLLATOR.compare(first, BOUNDARY.substring(i, i + 1)) >= 0) {
                    return LETTERS.substring(i, i + 1);
                }
            }
        }
        return "#";
    }
}
