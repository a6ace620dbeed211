#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Needs Debian's aapt + android-framework-res, unzip, perl.
# In:  $TARGET/aar/main-aars.txt, $TARGET/aar/all-aars.txt (':'-separated .aar paths, from dependency:build-classpath)
# Out: $TARGET/classes/**                         classes of every main AAR (classes.jar + libs/*.jar): javac and surefire
#                                                 see them there; test-only AARs (androidx.test:monitor) go to test-classes
#      $TARGET/generated-sources/aapt/**/R.java   R of every library package (the app's own R is hand-written)
#      $TARGET/robolectric/resources.ap_          binary resources for Robolectric (android_resource_apk)
#      $TARGET/aapt/R.txt                         the app's symbols as aapt assigned them (checked against src R.java)
# R_MODE=rtxt (default): each library's R holds the symbols of its own R.txt, with the app's values (as AGP does);
# R_MODE=extra: aapt --extra-packages writes every library R with all symbols (7x more source to compile).
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
R_MODE=${R_MODE:-rtxt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

AARS=$TARGET/aar
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/robolectric/resources.ap_
APP_RES=$BASEDIR/src/main/res
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_R=$BASEDIR/src/main/java/$(echo "$APP_PACKAGE" | tr . /)/R.java
mkdir -p "$AARS" "$TARGET/classes" "$TARGET/robolectric" "$TARGET/aapt/r"
aars() { tr ':' '\n' < "$AARS/$1" | grep -v '^$' || true; }

# Up to date? (same R_MODE, and nothing under res/, the manifest, the AAR lists, R.java or this script newer than the .ap_)
if [ -f "$APK" ] && [ -d "$GEN" ] && [ "$(cat "$TARGET/aapt/mode" 2>/dev/null)" = "$R_MODE" ] && [ -z "$(find "$APP_RES" "$BASEDIR/src/main/assets" "$MANIFEST" "$APP_R" "$AARS"/*.txt "$0" -newer "$APK" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi

# 1. unpack every AAR; classes of main AARs go to target/classes, of test-only AARs to target/test-classes.
#    Another set of AARs than last time: start from empty class dirs, so no class of an old version stays.
if ! cmp -s "$AARS/all-aars.txt" "$AARS/.unpacked"; then
  rm -rf "$TARGET/classes" "$TARGET/test-classes" "$AARS"/*/
fi
for aar in $(aars all-aars.txt); do
  dir=$AARS/$(basename "$aar" .aar)
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  classes=$TARGET/test-classes
  aars main-aars.txt | grep -qxF "$aar" && classes=$TARGET/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if [ "$(unzip -p "$jar" | grep -ac 'android/support/')" != 0 ]; then
      # published against the support library: its class names are rewritten to AndroidX first
      rm -rf "$dir/jetified"; unzip -qo "$jar" -d "$dir/jetified" -x 'META-INF/MANIFEST.MF'
      python3 "$(dirname "$0")/jetify.py" "$dir/jetified"
      cp -r "$dir/jetified/." "$classes/"
    else
      unzip -qo "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null
    fi
  done
  if [ -d "$dir/res" ]; then
    # resources only for API >= 30 name framework resources that API 29's framework-res.apk lacks: drop them
    # (on sdk 35 the library then uses its defaults, e.g. no Material You dynamic colours)
    find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    # aapt2 wrote these values for aapt2; rewrite the forms aapt v1 rejects:
    #  <id name="x"/>                           -> <item type="id" name="x"/>
    #  <dimen name="x">30%</dimen>              -> <item type="dimen" format="fraction" name="x">30%</item>
    #  <attr name="android:foo" format="..."/>  -> no format (aapt v1 takes it for a redefinition of android:foo)
    #  <attr name="android:lStar"/> (API 31)    -> local attr android_lStar: R.styleable.ColorStateListItem_android_lStar
    #                                              still exists for androidx.core; the framework lStar is not read
    find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)}{$1$2}g;
      s{(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
      s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
    ' {} +
    # <macro name="x">body</macro> (aapt2 only, material >= 1.7): substitute @macro/x by its body, drop the macros
    if grep -rqs '<macro ' "$dir/res"; then
      perl -MFile::Find -e '
        my (%m, %t);
        find(sub { return unless /\.xml$/; open my $h, "<", $_ or die; local $/; $t{$File::Find::name} = <$h> }, $ARGV[0]);
        for my $f (keys %t) { while ($t{$f} =~ m{<macro name="([^"]+)">(.*?)</macro>}gs) { $m{$1} = $2 } }
        for my $f (keys %t) { my $s = $t{$f};
          $s =~ s{[ \t]*<macro name="[^"]+">.*?</macro>\n?}{}gs;
          for (1..5) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "no macro $1"}ge }
          if ($s ne $t{$f}) { open my $h, ">", $f or die; print $h $s } }' "$dir/res"
    fi
  fi
  touch "$dir/.done"
done
cp "$AARS/all-aars.txt" "$AARS/.unpacked"

# 2. one aapt run: app res first (it wins), then each library's res in Maven's order, with --auto-add-overlay
res_args=(-S "$APP_RES")
pkgs=()          # package of every library whose classes may use its R (non-empty R.txt)
declare -A rtxt  # package -> its R.txt files
for aar in $(aars main-aars.txt); do
  dir=$AARS/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "${rtxt[$pkg]:-}" ] || pkgs+=("$pkg")
    rtxt[$pkg]="${rtxt[$pkg]:-} $dir/R.txt"
  fi
done

# aapt v1 resolves @id/x only once x is defined (aapt2 takes forward references, and AAR layouts use them),
# and it applies public.xml before it reads the @+id of layouts: declare every @+id of every res dir in values
ids=$TARGET/aapt/ids-res
rm -rf "$ids"; mkdir -p "$ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res_args[i]}" || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/values/ids.xml"
res_args+=(-S "$ids")

# res/values/public.xml pins each resource that res/ or a library defines to its id in the hand-written R.java
PUBLIC=$APP_RES/values/public.xml
res_dirs=(); for ((i = 1; i < ${#res_args[@]}; i += 2)); do res_dirs+=("${res_args[i]}"); done
bash "$(dirname "$0")/public-from-R.sh" "$APP_R" "${res_dirs[@]}" > "$TARGET/aapt/public.xml"
cmp -s "$TARGET/aapt/public.xml" "$PUBLIC" || cp "$TARGET/aapt/public.xml" "$PUBLIC"

rm -rf "$GEN"; mkdir -p "$GEN"
r_args=(-m -J "$TARGET/aapt/r")   # aapt v1 writes R.txt only while it writes R.java; this app R is not compiled
[ "$R_MODE" = extra ] && r_args=(-m -J "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")")
set -x
"$AAPT" package -f --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" \
  -A "$BASEDIR/src/main/assets" \
  --output-text-symbols "$TARGET/aapt" "${r_args[@]}" \
  -F "$APK.tmp"
{ set +x; } 2>/dev/null
python3 "$(dirname "$0")/retype-arsc.py" "$APK.tmp" "$TARGET/aapt/R.txt"

# 3. library R classes
if [ "$R_MODE" = extra ]; then
  rm -f "$GEN/$(echo "$APP_PACKAGE" | tr . /)/R.java"     # keep the hand-written app R
else
  for pkg in "${pkgs[@]}"; do
    out=$GEN/$(echo "$pkg" | tr . /)/R.java
    mkdir -p "$(dirname "$out")"
    # shellcheck disable=SC2086
    sort -u ${rtxt[$pkg]} | awk -v pkg="$pkg" '
      FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); app[$2 " " $3] = v; next }
      {
        v = ($2 " " $3) in app ? app[$2 " " $3] : ($1 == "int[]" ? "{}" : "0"); miss += !(($2 " " $3) in app)
        decl[$2] = decl[$2] "    public static final " $1 " " $3 " = " v ";\n"
      }
      END {
        printf "package %s;\n\n/** Generated by build/aapt.sh from the library R.txt, values from aapt. */\npublic final class R {\n", pkg
        for (t in decl) printf "  public static final class %s {\n%s  }\n", t, decl[t]
        print "}"
        if (miss) printf "%s.R: %d symbols absent from the app (older dependency versions, or API 30+ only), set to 0\n", pkg, miss > "/dev/stderr"
      }' "$TARGET/aapt/R.txt" - > "$out"
  done
fi

# 4. each resource of the hand-written app R that res/ defines must have the id aapt assigned (public.xml pins
#    these); the app defines only the resources its code uses, so the others are left undefined
awk '
  FNR == NR { if ($1 == "int") want[$2 "/" $3] = $4; next }
  /class [A-Za-z_]+/ { for (i = 1; i <= NF; i++) if ($i == "class") { t = $(i+1); sub(/[{].*/, "", t) } }
  /static final int [A-Za-z_0-9]+ *= *0x/ {
    line = $0; sub(/.*static final int /, "", line); split(line, a, /[ =;]+/)
    k = t "/" a[1]; n++
    if (!(k in want)) { undef++ }
    else if (tolower(want[k]) != tolower(a[2])) { print "R.java: " k " = " a[2] " but aapt assigned " want[k]; bad++ }
  }
  END { if (bad) exit 1; print "hand-written R: " n - undef " defined ids match aapt, " undef " not defined" }
' "$TARGET/aapt/R.txt" "$APP_R"
mv "$APK.tmp" "$APK"
echo "$R_MODE" > "$TARGET/aapt/mode"
echo "aapt: $(find "$GEN" -name R.java | wc -l) library R classes ($R_MODE), $(du -h "$APK" | cut -f1) $APK"
