#!/usr/bin/env bash
# Prints res/values/public.xml for a hand-written R.java: every `static final int name = 0x7f......;`
# of every nested class except styleable, whose resource res/ defines, becomes
# <public type="class" name="..." id="0x..."/>. A style field Theme_App is named after the <style name="Theme.App">.
# R.java has anim at type 0x01 and attr at 0x04 (aapt2's order), and aapt v1 requires attr as type 0x01
# ("First type is not attr!"): attr is pinned at 0x01 and anim at 0x02 with R.java's entry ids, and
# retype-arsc.py moves them to 0x04 and 0x01 after aapt.
# Further res dirs (the AARs') count as defining too: a name that R.java shares with a library is pinned as well.
# Usage: bash build/public-from-R.sh src/main/java/com/lanbevan/bj/R.java src/main/res [LIB_RES...] > src/main/res/values/public.xml
set -euo pipefail
R=$1; RES=${2:-$(dirname "$R")/../../../../res}; ALL=("$RES" "${@:3}")
{
  # type/name of each resource res/ defines: files, values and the ids of layouts
  find "${ALL[@]}" -mindepth 2 -maxdepth 2 -type f ! -path '*/values*' | sed -E 's#.*/([a-z]+)(-[^/]*)?/([^/.]+)(\.[a-z.]+)?$#\1/\3#'
  grep -rhoE '<(string|color|dimen|style|array|string-array|integer-array|attr|declare-styleable|bool|integer|item type="id")[^>]* name="[^"]+"' $(for r in "${ALL[@]}"; do ls -d "$r"/values* 2>/dev/null; done) |
    sed -E 's#<(string-array|integer-array)#<array#; s#<item type="id"#<id#; s#<([a-z-]+)[^>]* name="([^"]+)"#\1/\2#' | sed 's#\.#_#g'
  grep -rhoE '<item name="[^"]+" type="id"' $(for r in "${ALL[@]}"; do ls -d "$r"/values* 2>/dev/null; done) | sed -E 's#<item name="([^"]+)".*#id/\1#'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "${ALL[@]}" | sed 's#@+id/#id/#'
} | sort -u > "${TMPDIR:-/tmp}/defined.$$"
grep -rhoE '<style name="[^"]+"' "$RES" 2>/dev/null | sed 's/<style name="//; s/"$//' | sort -u |
awk -v defs="${TMPDIR:-/tmp}/defined.$$" '
  BEGIN { while ((getline l < defs) > 0) def[l] = 1 }
  FNR == NR { k = $0; gsub(/\./, "_", k); style[k] = $0; next }
  FNR == 1 { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>"; print "<!-- generated from R.java by build/public-from-R.sh -->"; print "<resources>" }
  /class [A-Za-z_]+/ { for (i = 1; i <= NF; i++) if ($i == "class") { t = $(i+1); sub(/[{].*/, "", t) } }
  t != "styleable" && /static final int [A-Za-z_0-9]+ *= *0x/ {
    line = $0; sub(/.*static final int /, "", line); split(line, a, /[ =;]+/)
    if (!((t "/" a[1]) in def)) next
    name = (t == "style" && (a[1] in style)) ? style[a[1]] : a[1]
    id = tolower(a[2]); if (t == "attr") sub(/^0x7f04/, "0x7f01", id); if (t == "anim") sub(/^0x7f01/, "0x7f02", id)
    printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", t, name, id
  }
  END { print "</resources>" }
' - "$R"
rm -f "${TMPDIR:-/tmp}/defined.$$"
