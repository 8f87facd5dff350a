#!/bin/sh
# Android resources + AAR classes without Gradle or the Android SDK. Run by exec-maven-plugin in
# generate-sources:   sh aapt.sh <project.build.directory> [extra R packages, ':'-separated]
# Needs the Debian packages aapt, android-framework-res and unzip.
set -eu
cd "$(dirname "$0")"
T=$1 EXTRA=${2:-}
FW=/usr/share/android-framework-res/framework-res.apk # API 29; this aapt can't read android-all
if [ ! -f "$FW" ] || ! command -v aapt >/dev/null || ! command -v unzip >/dev/null; then
  echo "aapt.sh: run apt-get install -y aapt android-framework-res unzip" >&2; exit 1
fi
X=$T/aar-unpacked R=$T/generated-sources/r
rm -rf "$X" "$R"; mkdir -p "$X/app" "$R" "$T/classes" "$T/test-classes"
cp -r src/main/res "$X/app/res"         # patched below like the AARs' res (forward @id refs)

# 1. Unzip the AARs that maven-dependency-plugin copied to target/aar/<scope>/ and put their classes
#    on the class path: classes.jar (+ libs/*.jar) into target/classes, or target/test-classes for
#    test-scope AARs (Robolectric's androidx.test:monitor). Exit code 1 = empty jar.
RES="" PKGS=$EXTRA
for aar in "$T"/aar/*/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  case $aar in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out" || [ $? -eq 1 ]; fi
  done
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
done
rm -rf "$T/aar"                         # copied afresh each build: no stale versions

# 2. Make the res digestible for aapt v1 (Android 10) linked against API 29 framework-res.
rm -rf "$X"/*/res/*-v3[0-9]*            # qualifiers above API 29 use attrs it doesn't know
sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#' \
  -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
  "$X"/*/res/values/*.xml
# ids must exist before they are referenced: @id/x -> @+id/x (layouts, xml, ...)
grep -rl '"@id/' "$X"/*/res | grep -v '/res/values' | xargs -r sed -i 's#"@id/#"@+id/#g'
# aapt2-only <macro name="m">?attr/x</macro> (material): inline the references, drop the macros
grep -h '<macro ' "$X"/*/res/values/*.xml |
  sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>#s|@macro/\1\\([<"]\\)|\2\\1|g#p' >"$X/macros.sed"
grep -rl -e '@macro/' -e '<macro ' "$X"/*/res | xargs -r sed -i -f "$X/macros.sed" -e '/<macro /d'

# 3. R.java of the app, and the compiled resources (resources.arsc, binary XML, manifest) that
#    Robolectric loads: target/app.ap_, named in src/test/resources/com/android/tools/test_config.properties
ASSETS=""; if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay -I "$FW" -M src/main/AndroidManifest.xml \
  -S "$X/app/res" $RES $ASSETS -J "$R" -F "$T/app.ap_"

# 4. AAR code uses <its package>.R, which the AAR doesn't ship. Rather than a full copy of the app's
#    R per library (aapt --extra-packages: ~2.5 MB of source each), each library R's inner classes
#    extend the app's: inherited static fields, same ids, resolved at run time.
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
RJ=$R/$(echo "$APP" | tr . /)/R.java
sed -i 's/public static final class /public static class /' "$RJ"
TYPES=$(sed -n 's/^ *public static class \([a-z]*\) .*/\1/p' "$RJ")
for p in $(echo "$PKGS" | tr : '\n' | sort -u); do
  [ "$p" = "$APP" ] && continue
  f=$R/$(echo "$p" | tr . /)/R.java
  mkdir -p "${f%/R.java}"
  { echo "package $p; public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP.R.$t {}"; done
    echo "}"; } >"$f"
done
