#!/bin/bash
# Unpacks the AARs Maven copied into target/aar (and target/test-aar), puts their classes on the
# class path (target/classes, target/test-classes), rewrites the three aapt2-era resource forms
# that Debian's aapt 1 rejects, and runs aapt once to make R for the app and every library
# package and the resource APK (target/app.ap_) that Robolectric loads.
set -euo pipefail
FRAMEWORK_RES="${1:-/usr/share/android-framework-res/framework-res.apk}"
T=target
X=$T/aar-x
rm -rf "$X" "$T/generated-sources/aapt"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"

unpack() { # $1 aar, $2 classes dir
  local n d; n=$(basename "$1" .aar); d=$X/$n
  mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$1")
  if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$OLDPWD/$d/classes.jar"); fi
  for l in "$d"/libs/*.jar; do [ -f "$l" ] && (cd "$2" && jar xf "$OLDPWD/$l"); done
  rm -rf "$2/META-INF"
}
for a in $T/aar/*.aar; do unpack "$a" "$T/classes"; done
for a in $T/test-aar/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done

# aapt 1 forms
for d in "$X"/*/res; do
  [ -d "$d" ] || continue
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  find "$d" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
done

# -S order: the app first, then each library before those it depends on
ORDER="material appcompat appcompat-resources constraintlayout viewpager2 recyclerview swiperefreshlayout fragment coordinatorlayout drawerlayout transition vectordrawable-animated vectordrawable cardview core"
RES=(-S src/main/res)
PKGS=()
add() { local d=$X/$1; [ -d "$d" ] || return 0
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); }
for n in $ORDER; do add "$n"; done
for d in "$X"/*; do n=$(basename "$d"); case " $ORDER " in *" $n "*) ;; *) [ -f "$T/aar/$n.aar" ] && add "$n";; esac; done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" "${RES[@]}" "${ASSETS[@]}" -J $T/generated-sources/aapt \
  --extra-packages "$EXTRA" -F $T/app.ap_
