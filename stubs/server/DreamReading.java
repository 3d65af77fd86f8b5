// Part of the stand-in for the maker's dream server: the readings it computes and the grandmasters it serves.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A reading is built from the dream's own words: its most frequent content words (first seen first on a tie),
 * each read through a small table of dream symbols, and the dream's mood (its uneasy words against its bright
 * ones). Type 0 is the general reading, 1..3 the grandmasters' (a wish, an archetype, an omen). Deterministic.
 */
final class DreamReading {
    /** decodeType 1..3: name and introduction. */
    static final String[][] GRANDMASTERS = {
        {"Sigmund Freud", "Reads a dream as a wish in disguise: its images stand for desires and memories that waking thought keeps away."},
        {"Carl Jung", "Reads a dream as a message from the unconscious: its figures are archetypes that show what the dreamer needs to become whole."},
        {"Duke of Zhou", "Reads a dream the old way, as an omen: each thing seen foretells luck or warns of trouble in the days ahead."},
    };

    /** Symbol stems, what they stand for, and the omen they carry. */
    private static final String[][] SYMBOLS = {
        {"water sea ocean river rain swim wave lake flood 水 海 河 雨 游泳 湖", "feelings that run deeper than you let on", "clear water brings money, rough water a quarrel"},
        {"fly flew flight flying wing float 飞", "a wish to rise above what holds you down", "you will rise in rank"},
        {"fall fell drop 掉 坠 摔", "a fear of losing your footing", "take care with what you have promised"},
        {"chase run escape flee hide 追 逃", "something you avoid facing while awake", "an old debt will come due"},
        {"teeth tooth 牙", "worry about how others see you", "news of a relative is near"},
        {"house home room door window 房 家 门", "yourself and the rooms of your life", "the family will stand firm"},
        {"snake serpent 蛇", "a hidden threat, or healing that has begun", "wealth is coming"},
        {"death dead die funeral grave 死 葬 坟", "an ending that makes room for a beginning", "a long life lies ahead"},
        {"baby child born birth 婴 孩子 出生", "a new idea that needs your care", "a happy event is coming to the house"},
        {"fire flame burn smoke 火", "passion or anger that wants a way out", "business will flourish"},
        {"exam test school class teacher 考试 学校 老师", "a fear of being judged unready", "patient work will be rewarded"},
        {"car drive road train bus travel journey 车 路 旅行", "the direction your life is taking", "a journey will bring gain"},
        {"money gold coin rich 钱 金", "what you value and fear to lose", "spend carefully this month"},
        {"dog cat bird horse animal 狗 猫 鸟 马", "an instinct asking to be heard", "a friend will help you"},
        {"mother father parent family brother sister 妈 母亲 爸 父亲", "old bonds and the roles you learned in them", "there will be harmony at home"},
        {"lost maze dark night 迷路 黑", "doubt about the way ahead", "wait before you decide"},
        {"love kiss wedding marry 爱 吻 婚", "a longing for closeness", "a match is near"},
        {"mountain climb stair ladder 山 爬 楼梯", "ambition and the effort it costs", "success will come steadily"},
        {"tree forest flower garden 树 花 森林", "growth that takes its own time", "the harvest will be good"},
        {"blood wound hurt 血 伤", "energy spent on something that drains you", "a loss will turn into gain"},
    };

    private static final Set<String> UNEASY = words("afraid scared fear fall fell chase dark lost cry dead die blood scream trap late fail angry hurt alone");
    private static final Set<String> BRIGHT = words("happy joy laugh love light fly flew sun beautiful smile peace warm gold win friend");
    private static final Set<String> STOP = words("the and was were with that this then there they them their for from into onto over under "
            + "had have has but not you your yours she her him his its our out all any are been being what when where which who "
            + "why how just very some than too can could would should will about again also back down off only own same such "
            + "through around across behind inside toward towards after before while because other each every more most many much "
            + "still even never always suddenly something someone woke woken wake dream dreamed dreamt dreaming last night saw see "
            + "seen felt feel like i'm i'd it's didn't don't wasn't couldn't");
    private static final String[] ARCHETYPES = {"the Shadow", "the Anima", "the Persona", "the Self", "the Trickster", "the Great Mother", "the Wise Old Man"};
    private static final String[] OMENS = {"news will come from afar", "an elder will help you", "patience will bring a harvest", "a quarrel is best avoided", "a guest is on the way", "small things will bring gain"};
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}']+");
    private static final Pattern SUFFIX = Pattern.compile("(s|es|d|ed|\\p{L}?ing|er|ers)?");
    private static final Pattern SENTENCE_END = Pattern.compile("[.!?。！？\\n]");

    private DreamReading() {
    }

    /** The dream's first sentence, shortened to about 30 characters at a word break. */
    static String title(String text) {
        String title = firstSentence(text).replaceAll("\\s+", " ").trim();
        if (title.length() > 30) {
            int cut = title.lastIndexOf(' ', 30);
            title = title.substring(0, cut > 10 ? cut : 30) + "…";
        }
        return title.isEmpty() ? "Dream" : title;
    }

    static String firstSentence(String text) {
        Matcher end = SENTENCE_END.matcher(text.trim());
        return end.find() && end.start() > 0 ? text.trim().substring(0, end.end()).trim() : text.trim();
    }

    static String read(String text, int type) {
        List<String> keys = keywords(text);
        int mood = 0;
        Matcher m = WORD.matcher(text.toLowerCase(Locale.ROOT));
        while (m.find()) {
            mood += (BRIGHT.contains(m.group()) ? 1 : 0) - (UNEASY.contains(m.group()) ? 1 : 0);
        }
        StringBuilder reading = new StringBuilder();
        if (keys.isEmpty()) {
            keys.add(title(text));
        }
        reading.append(new String[] {
            "Your dream turns on ", "Freud would see a disguised wish in ", "Jung would ask what the unconscious shows you through ",
            "The Duke of Zhou reads the omens of "}[type]).append(join(keys)).append(". ");
        Set<Object> told = new HashSet<>();
        for (String key : keys) {
            String[] symbol = symbol(key);
            if (told.size() == 3 || !told.add(symbol != null ? symbol : key)) {
                continue;
            }
            int pick = Math.floorMod(key.hashCode(), 7);
            switch (type) {
                case 0:
                    reading.append(symbol != null ? "\"" + key + "\" points to " + symbol[1] + ". "
                            : "\"" + key + "\" is a symbol of your own: think of what it meant to you on the day before the dream. ");
                    break;
                case 1:
                    reading.append(symbol != null ? "Behind \"" + key + "\" lies " + symbol[1] + ", pushed out of waking thought and returned in disguise. "
                            : "\"" + key + "\" condenses several memories, some from childhood, into one image. ");
                    break;
                case 2:
                    reading.append("\"" + key + "\" wears the face of " + ARCHETYPES[pick] + (symbol != null ? ", showing " + symbol[1] : "") + ". ");
                    break;
                default:
                    reading.append("To dream of \"" + key + "\": " + (symbol != null ? symbol[2] : OMENS[pick % OMENS.length]) + ". ");
            }
        }
        String[][] endings = {
            {"The mood is uneasy: a tension you have not resolved is asking for attention.",
                "The mood is calm: your mind is sorting the past days.", "The mood is bright: you are ready for what you hope for."},
            {"The fear is the censor at work: the wish is strong enough that it had to hide. Ask what you want that you do not allow yourself.",
                "Ask what this scene would give you if it were true.", "The pleasure is the wish fulfilled: notice what it was for."},
            {"You are meeting your shadow: what frightens you here is a part of you that asks to be owned.",
                "The images balance what your waking attitude leaves out.", "The dream moves you toward the Self: trust the direction it shows."},
            {"The omen is unfavourable: be careful for seven days and avoid quarrels.",
                "The omen is mixed: neither haste nor delay will serve you.", "The omen is favourable: good luck is near."},
        };
        return reading.append(endings[type][mood < 0 ? 0 : mood == 0 ? 1 : 2]).toString();
    }

    /** The most frequent content words, at most four; first seen first on a tie. In Chinese text: the symbols it names. */
    private static List<String> keywords(String text) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        Matcher m = WORD.matcher(text.toLowerCase(Locale.ROOT));
        while (m.find()) {
            String word = m.group().replaceAll("'s?$", "");
            if (Character.UnicodeScript.of(word.codePointAt(0)) != Character.UnicodeScript.HAN) {
                if (word.length() > 2 && !STOP.contains(word)) {
                    counts.merge(word, 1, Integer::sum);
                }
                continue;
            }
            int known = counts.size();
            for (String[] symbol : SYMBOLS) {
                for (String stem : symbol[0].split(" ")) {
                    if (Character.UnicodeScript.of(stem.codePointAt(0)) == Character.UnicodeScript.HAN && word.contains(stem)) {
                        counts.merge(stem, 1, Integer::sum);
                    }
                }
            }
            if (counts.size() == known) {
                counts.merge(word.substring(0, Math.min(4, word.length())), 1, Integer::sum);
            }
        }
        List<String> keys = new ArrayList<>(counts.keySet());
        keys.sort((a, b) -> counts.get(b) - counts.get(a));
        return new ArrayList<>(keys.subList(0, Math.min(4, keys.size())));
    }

    private static String[] symbol(String word) {
        for (String[] symbol : SYMBOLS) {
            for (String stem : symbol[0].split(" ")) {
                if (word.startsWith(stem) && SUFFIX.matcher(word.substring(stem.length())).matches()) {
                    return symbol;
                }
            }
        }
        return null;
    }

    private static String join(List<String> words) {
        if (words.size() == 1) {
            return words.get(0);
        }
        return String.join(", ", words.subList(0, words.size() - 1)) + " and " + words.get(words.size() - 1);
    }

    private static Set<String> words(String list) {
        return new HashSet<>(Arrays.asList(list.split(" ")));
    }
}
